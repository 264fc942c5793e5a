/*
 * Base presenter that holds its view through a dynamic proxy backed by a SoftReference. attech
 * builds a proxy over the interfaces declared by the view's runtime class; each call on it is
 * forwarded to the view while the reference is set and not cleared, and otherwise returns null.
 * detech clears the reference, so calls through getView after that reach nothing.
 */
package cn.torroria.cityfreight.ui_r.mvp.base;

import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class IBasePresenter< V extends BaseView> implements BasePrestenerInterface{
   private  V mView;
    private SoftReference<BaseView> mReferenceView;

    public V getView() {
        return mView;
    }
    //外部调用方法，实现了参数(view的class,class中的接口,回调(动态执行方法))
    public void attech(final BaseView view){
        this.mReferenceView=new SoftReference<>(view);
        // The handler reaches the view only through mReferenceView, so keeping the proxy in mView
        // does not hold the view strongly.
        mView= (V) Proxy.newProxyInstance(view.getClass().getClassLoader(), view.getClass().getInterfaces(), new InvocationHandler() {
            /**
             *@param proxy 动态代理
             *@param method 执行的方法
             *@param args 参数列表
             */
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if(mReferenceView==null||mReferenceView.get()==null){
                    return null;
                }
                //view仍存在时才转发给真正的实现方法
                return method.invoke(mReferenceView.get(),args);
            }
        });
    };
     public void detech(){
        mReferenceView.clear();
         mReferenceView=null;
     };
}
