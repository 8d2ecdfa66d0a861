/*
 * Coroutine context element type whose Key constant is the shared singleton CoroutineElementKey,
 * used to look the element up in a CoroutineContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineElement extends CoroutineContext.Element {
    final class CoroutineElementKey implements CoroutineContext.Key {
        public static final CoroutineElementKey instance = new CoroutineElementKey();
    }

    CoroutineElementKey Key = CoroutineElementKey.instance;
}
