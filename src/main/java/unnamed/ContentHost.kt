/*
 * Composite node that owns five child nodes created through attachNode and fans state and input
 * out to them. onStateChanged acts only when the new ContentState differs from the last one. A
 * focused state launches bringIntoView on relocationSpec, insets are notified when
 * shouldNotifyInsets allows, and the header, list, footer and input children all take the focus
 * flag. Pointer events go to the list, key events to the input handler and focus pointer events to
 * the insets view, while new insets reach only the header.
 */
package unnamed

import kotlinx.coroutines.launch

class ContentHost(insets: Insets) : BaseNode(), StateChangeListener, ListEventHandler, KeyInputHandler,
    InsetsHandler {
    private val inputHandler =
        attachNode(InputHandler()) as InputHandler
    private val headerView =
        attachNode(HeaderView(insets)) as HeaderView
    private val footerView =
        attachNode(FooterView()) as FooterView
    private val listView =
        attachNode(ListView()) as ListView

    private val relocationSpec = androidx.compose.foundation.relocation.a.a()
    private val insetsView = attachNode(InsetsView(relocationSpec)) as InsetsView
    private var currentState: ContentState? = null

    override fun onStateChanged(state: ContentState) {
        if (currentState != state) {
            val isFocused = state.isFocused
            if (isFocused) {
                coroutineScope().launch {
                    relocationSpec.bringIntoView()
                }
            }
            if (shouldNotifyInsets()) {
                ContentHostUtils.notify(this)
            }
            headerView.setActive(isFocused)
            listView.setActive(isFocused)
            footerView.setActive(isFocused)
            inputHandler.setActive(isFocused)
            // Stored last, so a repeat of the same state is skipped next time.
            currentState = state
        }
    }

    fun updateInsets(insets: Insets) {
        headerView.applyInsets(insets)
    }

    override fun onPointerEvent(event: PointerEvent) {
        listView.onPointerEvent(event)
    }

    override fun onKeyEvent(event: KeyEvent) {
        inputHandler.onKeyEvent(event)
    }

    override fun onPointerEventFocus(event: PointerEvent) {
        insetsView.onPointerEventFocus(event)
    }
}
