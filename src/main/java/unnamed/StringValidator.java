/*
 * Static entry point that returns StringChecker.check's result for the string unchanged.
 */
package unnamed;

public abstract class StringValidator  {
    public static boolean isValid(String str) {
        return StringChecker.check(str);
    }
}
