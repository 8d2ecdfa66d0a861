/*
 * Holds immutable button rendering settings built from a Builder; toBuilder copies the current
 * values back so that a changed copy can be built without touching the original.
 */
package unnamed

/** 按钮渲染的配置选项 */
public class FormRenderConfig(builder: Builder) {
    /** 按钮点击时调用 */
    public val onButtonClicked: () -> Unit = builder.onButtonClicked
    public val buttonStyle: ButtonStyle = builder.buttonStyle

    public constructor() : this(Builder())

    public fun toBuilder(): Builder = Builder(this)

    public class Builder {
        // 默认行为是输出日志
        public var onButtonClicked: () -> Unit = {
            Logger.log("FormButtonRendering", "FormButtonRendering#onButtonClicked == null")
        }
            // Only setOnButtonClicked can replace the default logging handler.
            private set
        public var buttonStyle: ButtonStyle = ButtonStyle()
            private set

        public constructor()

        public constructor(config: FormRenderConfig) {
            onButtonClicked = config.onButtonClicked
            buttonStyle = config.buttonStyle
        }

        public fun build(): FormRenderConfig = FormRenderConfig(this)

        public fun setOnButtonClicked(onButtonClicked: () -> Unit): Builder = also {
            this.onButtonClicked = onButtonClicked
        }

        // Transforms the current style instead of replacing it, so successive calls compose, each
        // seeing the previous result.
        public fun updateButtonStyle(function: (ButtonStyle) -> ButtonStyle): Builder = also {
            this.buttonStyle = function(this.buttonStyle)
        }
    }

    internal companion object
}
