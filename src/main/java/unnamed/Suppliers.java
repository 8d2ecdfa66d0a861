/*
 * Wraps a supplier so that its first non-null result is computed once under a lock and cached in a
 * volatile field. A null result throws NullPointerException and is tried again on the next call.
 */
package unnamed;

abstract class Memoizer {
   public static ValueSupplier memoize(ValueSupplier supplier) {
      return new ValueSupplier() {
         public volatile Object value;

         @Override
         public Object get() {
            if (value == null) {
               synchronized (this) {
                  if (value == null) {
                     value = java.util.Objects.requireNonNull(supplier.get());
                  }
               }
            }

            return value;
         }
      };
   }

   public interface ValueSupplier {
      Object get();
   }
}
