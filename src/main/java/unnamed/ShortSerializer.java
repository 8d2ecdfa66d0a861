/*
 * Serializes shorts under the descriptor name "kotlin.Short". serialize accepts any Number and
 * narrows it with shortValue, e.g. 70000 becomes 4464, before passing it to encodeShortValue.
 */
package unnamed;

public final class ShortSerializer implements tf1 {

   public static final ShortSerializer INSTANCE = new ShortSerializer();

   public static final xM2 descriptor = new Co2("kotlin.Short", yo2.h.a);

   @Override
   public xM2 getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(yr0 encoder, Object value) {
      short shortValue = ((Number) value).shortValue();
      encodeShortValue(encoder, shortValue);
   }

   @Override
   public Short deserialize(X80 decoder) {
      return decoder.n();
   }

   public void encodeShortValue(yr0 encoder, short value) {
      encoder.t(value);
   }
}
