/*
 * A coroutine context element whose default key is the single shared ElementKey instance, so a
 * context holds at most one element under that key; implementers supply only
 * interceptContinuation. Delegates forwards fold, get, minusKey and plus to Kotlin's
 * CoroutineContext.Element default implementations.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface CallbackContextElement extends CoroutineContext.Element {
  public static final class ElementKey implements CoroutineContext.Key<CallbackContextElement> {
    public static final ElementKey instance = new ElementKey();
  }

  @Override
  default CoroutineContext.Key<?> getKey() {
    return Key;
  }

  Object interceptContinuation(Function1 callback, ContinuationHandle continuation);

  public static abstract class Delegates {
    public static Object fold(CallbackContextElement $this, Object obj, Function2 function2) {
      return CoroutineContext.Element.DefaultImpls.fold($this, obj, function2);
    }

    public static CoroutineContext.Element get(CallbackContextElement $this, CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.get($this, key);
    }

    public static CoroutineContext minusKey(CallbackContextElement $this, CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.minusKey($this, key);
    }

    public static CoroutineContext plus(CallbackContextElement $this, CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus($this, context);
    }
  }

  /**
   * Same object as ElementKey.instance, so a key compared by identity matches under either name.
   */
  static final ElementKey Key = ElementKey.instance;
}
