CREATE TABLE wallpaper (vtbName TEXT, vtbType TEXT, classes TEXT, img TEXT);
INSERT INTO wallpaper VALUES
    ('星空', 'new_wallpaper_data', '风景', 'w1'),
    ('猫咪', 'new_wallpaper_data', '动物', 'w2'),
    ('海边', 'new_wallpaper_data', '风景', 'w3'),
    ('花朵', 'new_wallpaper_data', '植物', 'w4'),
    ('猫咪头像', 'touxiang_wallpaper_data', '萌宠', 't1'),
    ('女孩', 'touxiang_wallpaper_data', '人物', 't2'),
    ('星空头像', 'touxiang_wallpaper_data', '风景', 't3'),
    ('小狗', 'touxiang_wallpaper_data', '萌宠', 't4');
CREATE TABLE search_records (vtbType TEXT, vtbName TEXT, time INTEGER,
    UNIQUE (vtbType, vtbName) ON CONFLICT REPLACE);
INSERT INTO search_records VALUES ('hot', '花', 1), ('hot', '星空', 2), ('hot', '猫咪', 3);
