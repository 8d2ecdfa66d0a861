package cn.com.valbenia.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes the presenter and model a screen names in its type arguments
 * (BaseFrameActivity&lt;XPresenter, XModel&gt;), from the nearest superclass that names them.
 */
public class TUtil {

    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Class<?> c = o.getClass();
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > i && args[i] instanceof Class) {
                    try {
                        return ((Class<T>) args[i]).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create " + args[i], e);
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
