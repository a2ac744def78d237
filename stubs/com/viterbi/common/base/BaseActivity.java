// Stand-in for the maker's base screen framework, which no registry serves. The binding's field ivBack
// gets the view of id iv_back.
package com.viterbi.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.utils.ToastUtils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<V, P extends BasePresenter> extends AppCompatActivity
        implements View.OnClickListener {
    protected Context mContext;
    protected V binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ToastUtils.init(getApplicationContext());
    }

    protected void setDataBindingLayout(int layoutId) {
        setContentView(layoutId);
        Class<V> type = (Class<V>) ((ParameterizedType) getClass().getGenericSuperclass())
            .getActualTypeArguments()[0];
        try {
            binding = type.getConstructor().newInstance();
            for (Field field : type.getFields()) {
                field.set(binding, findViewById(getResources().getIdentifier(
                    field.getName().replaceAll("([A-Z])", "_$1").toLowerCase(), "id", getPackageName())));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    protected void skipAct(Class<?> activity, Bundle bundle) {
        startActivity(new Intent(this, activity).putExtras(bundle));
    }
}
