/*
 * Immutable bundle of three click callbacks and an ActionButtonStyle, assembled through a mutable
 * Builder. Each callback starts as a private default object, so a config built without setting one
 * still has a non-null handler. Two defaults log through Logger, and the link default does
 * nothing. build() copies the builder's current values into a new config, and toBuilder() copies
 * them back, so a caller can derive a changed config while the original keeps its values.
 */
package unnamed

import zendesk.core.ui.android.internal.model.MessageActionSize

/**
 * Reads every property from the builder once, at construction; later changes to that builder do
 * not reach this instance.
 */
class ActionButtonConfig(builder: Builder) {
    val onActionButtonClicked: (interactionId: String, url: String) -> Unit = builder.onActionButtonClicked
    val onLinkClicked: (interactionId: String, url: String) -> Unit = builder.onLinkClicked
    val onWebViewActionButtonClicked: (String, MessageActionSize, String) -> Unit = builder.onWebViewActionButtonClicked
    val style: ActionButtonStyle = builder.style

    class Builder {
        var onActionButtonClicked: (interactionId: String, url: String) -> Unit =
            OnActionButtonClickedDefault

        fun onActionButtonClicked(onActionButtonClicked: (interactionId: String, url: String) -> Unit): Builder =
            apply {
                this.onActionButtonClicked = onActionButtonClicked
            }

        var onLinkClicked: (interactionId: String, url: String) -> Unit = OnLinkClickedDefault

        fun onLinkClicked(onLinkClicked: (interactionId: String, url: String) -> Unit): Builder =
            apply {
                this.onLinkClicked = onLinkClicked
            }

        var onWebViewActionButtonClicked: (String, MessageActionSize, String) -> Unit = OnWebViewActionButtonClickedDefault

        fun onWebViewActionButtonClicked(onWebViewActionButtonClicked: (String, MessageActionSize, String) -> Unit): Builder = apply {
            this.onWebViewActionButtonClicked = onWebViewActionButtonClicked
        }

        var style: ActionButtonStyle = ActionButtonStyle()

        /**
         * Replaces the style with the result of transforming the current one, so calls chain: a
         * second update receives the style the first one returned.
         */
        fun updateStyle(update: (ActionButtonStyle) -> ActionButtonStyle): Builder = apply { this.style = update(style) }

        private object OnActionButtonClickedDefault : (String, String) -> Unit {
            override fun invoke(
                interactionId: String,
                url: String,
            ) {
                Logger.log(
                    "ActionButtonRendering",
                    "ActionButtonRendering#onActionButtonClicked == null",
                )
            }
        }

        private object OnWebViewActionButtonClickedDefault : (String, MessageActionSize, String) -> Unit {
            override fun invoke(
                first: String,
                size: MessageActionSize,
                second: String,
            ) {
                Logger.log(
                    "ActionButtonRendering",
                    "ActionButtonRendering#onWebViewActionButtonClicked == null",
                )
            }
        }

        private object OnLinkClickedDefault : (String, String) -> Unit {
            override fun invoke(
                interactionId: String,
                url: String,
            ) {
            }
        }

        fun build(): ActionButtonConfig =
            ActionButtonConfig(this)

        constructor()

        /**
         * Starts from the defaults via this() and then overwrites all four values, so the new
         * builder matches the given config exactly.
         */
        constructor(original: ActionButtonConfig) : this() {
            this.onActionButtonClicked = original.onActionButtonClicked
            this.onLinkClicked = original.onLinkClicked
            this.onWebViewActionButtonClicked = original.onWebViewActionButtonClicked
            this.style = original.style
        }
    }

    /**
     * No-argument config holding only the default callbacks and a fresh ActionButtonStyle.
     */
    constructor() : this(Builder())

    fun toBuilder(): Builder = Builder(this)

    companion object
}
