// Stand-in for Forge's EventBus: listeners found by @SubscribeEvent, matched by event class and generic type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        Method[] methods = owner.getMethods();
        // Listeners run in method-name order per register call in this stub, while Forge orders
        // them by the priority set in @SubscribeEvent.
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method method : methods) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                listeners.add(new Listener(isClass ? null : target, method));
            }
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // After a cancel no further listener runs here, unlike Forge, which still calls
            // listeners marked receiveCanceled.
            if (event.isCanceled()) {
                break;
            }
            if (listener.accepts(event)) {
                listener.call(event);
            }
        }
        return event.isCanceled();
    }

    @Override
    public List<String> getListenerNames() {
        List<String> names = new ArrayList<>();
        for (Listener listener : listeners) {
            names.add(listener.toString());
        }
        return names;
    }

    private static String shortName(Class<?> c) {
        String name = c.getName();
        return name.substring(name.lastIndexOf('.') + 1).replace('$', '.');
    }

    private static final class Listener {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final Class<?> genericType; // raw class of the declared type argument; null: any

        Listener(Object target, Method method) {
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method must take one Event: " + method);
            }
            this.target = target;
            this.method = method;
            this.eventType = params[0];
            Type declared = method.getGenericParameterTypes()[0];
            Class<?> generic = null;
            if (declared instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) declared).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    generic = (Class<?>) arg;
                }
            }
            this.genericType = generic;
            method.setAccessible(true);
        }

        boolean accepts(Event event) {
            if (!eventType.isInstance(event)) {
                return false;
            }
            return genericType == null || !(event instanceof GenericEvent)
                    || genericType == ((GenericEvent<?>) event).getGenericType();
        }

        void call(Event event) {
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String toString() {
            String param = shortName(eventType) + (genericType == null ? "" : "<" + genericType.getSimpleName() + ">");
            return method.getDeclaringClass().getName().replace('$', '.') + "." + method.getName() + "(" + param + ")";
        }
    }
}
