// Stand-in for the androidx data binding runtime's DataBindingUtil
// (androidx.databinding:databinding-runtime, not on Maven Central). Without the generated
// DataBinderMapperImpl, it finds a layout's binding by name: layout R.layout.activity_blooddata ->
// <layout's package>.databinding.ActivityBlooddataBindingImpl (constructor (DataBindingComponent,
// View)), or, when there is no Impl, the concrete ActivityBlooddataBinding's static bind(View).
package androidx.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public class DataBindingUtil {

    private DataBindingUtil() {
    }

    /** No component is ever set in this app, so the default component is null. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /**
     * Sets the layout as the activity's content and returns the binding of the inflated root.
     * T is ViewBinding here (ViewDataBinding in the real runtime), so a layout whose binding is a
     * plain ViewBinding works too.
     */
    public static <T extends ViewBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(null, content, 0, layoutId);
    }

    static <T extends ViewBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    private static <T extends ViewBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
            int startChildren, int layoutId) {
        int added = parent.getChildCount() - startChildren;
        // Any root count other than one throws here, whereas the real runtime binds several roots
        // together as one binding.
        if (added != 1) {
            throw new IllegalStateException("Layout " + layoutName(parent.getResources(), layoutId)
                    + " added " + added + " root views; only a single root can be bound");
        }
        return bind(component, parent.getChildAt(parent.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        Resources resources = root.getResources();
        String className = resources.getResourcePackageName(layoutId) + ".databinding."
                + camelCase(resources.getResourceEntryName(layoutId)) + "Binding";
        try {
            Class<?> impl = classOrNull(className + "Impl");
            if (impl != null) {
                return (T) impl.getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(bindingComponent, root);
            }
            Class<?> binding = classOrNull(className);
            if (binding == null || Modifier.isAbstract(binding.getModifiers())) {
                // A layout with no binding class throws here; the real runtime's mapper returns
                // null for it.
                throw new IllegalStateException("No binding class for layout "
                        + layoutName(resources, layoutId) + ": " + className + "Impl is missing");
            }
            return (T) binding.getMethod("bind", View.class).invoke(null, root);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className + "(Impl)", e);
        }
    }

    private static Class<?> classOrNull(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** activity_blooddata -> ActivityBlooddata */
    private static String camelCase(String entryName) {
        StringBuilder name = new StringBuilder();
        boolean upper = true;
        for (char c : entryName.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                name.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return name.toString();
    }

    private static String layoutName(Resources resources, int layoutId) {
        try {
            return resources.getResourceEntryName(layoutId);
        } catch (Resources.NotFoundException e) {
            return "0x" + Integer.toHexString(layoutId);
        }
    }
}
