package android.databinding;

/**
 * Stand-in for the DynamicUtil of newer data binding runtimes (1.3.1 has none): the null-safe
 * unboxing that the generated bindings call. A null value unboxes to the type's default.
 */
public class DynamicUtil {

    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(java.lang.Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
