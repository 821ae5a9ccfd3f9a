/*
 * Creates and wires a presenter for an activity subclass from its declared generic arguments.
 * onCreate walks up the class chain with typeArguments to the first parameterized superclass and
 * builds its two argument classes through their no-argument constructors. It then attaches the
 * activity as view together with the new model, and onDestroy detaches them. getPresenter stays
 * null when the arguments are not two concrete classes.
 */
package com.talvenix.common.mvpbase.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talvenix.common.mvpbase.model.Model;
import com.talvenix.common.mvpbase.presenter.BasePresenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * MVP 的 Activity 基类：按子类声明的泛型参数创建 presenter 和 model，并把自己绑定为 view
 *
 * @param <P> presenter
 * @param <M> model
 */
public abstract class MvpBaseActivity<P extends BasePresenter, M extends Model> extends AppCompatActivity {
    private P presenter;
    protected Intent mIntent;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here; a later setIntent does not refresh it.
        mIntent = getIntent();
        Type[] args = typeArguments(getClass());
        // 原始类型的子类（未给出具体泛型参数）不创建 presenter
        if (args != null && args.length == 2 && args[0] instanceof Class && args[1] instanceof Class) {
            // For a subclass declared with <A, B>, A is built as the presenter and B as the model,
            // in that order.
            presenter = (P) instantiate(args[0]);
            // attach also calls the presenter's start, so start runs inside onCreate after
            // super.onCreate, before control returns to the subclass's onCreate.
            presenter.attach(this, instantiate(args[1]));
        }
    }

    /**
     * 用无参构造创建 type 的实例
     */
    public static Object instantiate(Type type) {
        try {
            // getDeclaredConstructor with setAccessible also reaches private no-argument
            // constructors. An abstract class, a class without such a constructor, or a type that
            // is not a Class fails inside the try and becomes an IllegalStateException.
            Constructor<?> constructor = ((Class<?>) type).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + type, e);
        }
    }

    /**
     * 从 cls 向上找到第一个带泛型参数的父类，返回它的实际参数
     */
    public static Type[] typeArguments(Class<?> cls) {
        // Stops at Object and returns null when no superclass in the chain is parameterized.
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Only the nearest parameterized superclass counts. An argument that is itself
                // generic, such as List<String>, is a ParameterizedType and so fails the Class
                // check in onCreate.
                return ((ParameterizedType) type).getActualTypeArguments();
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        // Null when no presenter was created, so raw subclasses pass through safely.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
