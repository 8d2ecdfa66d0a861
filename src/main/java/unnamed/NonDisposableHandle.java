/*
 * Shared singleton whose methods do nothing or return fixed values: a is empty, c returns false,
 * getParent returns null and toString returns its name.
 */
package unnamed;

public final class NonDisposableHandle implements Vh0, BM {
   public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

   @Override
   public void a() {
   }

   @Override
   public boolean c(Throwable th) {
      return false;
   }

   @Override
   public t61 getParent() {
      return null;
   }

   @Override
   public String toString() {
      return "NonDisposableHandle";
   }
}
