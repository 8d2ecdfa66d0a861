/*
 * Holds a click handler and a banner style for a feedback banner, both copied from a nested
 * builder when the config is made and never changed afterwards. The builder starts with a handler
 * that only logs an error and a default style. toBuilder copies both values into a new builder, so
 * a config can be changed and rebuilt while the original stays as it was.
 */
package unnamed

class FeedbackBannerConfig(builder: FeedbackBannerConfigBuilder) {

    fun getClickHandler(): Function1<FeedbackBannerOption, Unit> = this.clickHandler
    private val clickHandler: Function1<FeedbackBannerOption, Unit> = builder.getClickHandler()

    fun getBannerStyle(): FeedbackBannerStyle = this.bannerStyle
    private val bannerStyle: FeedbackBannerStyle = builder.getBannerStyle()

    constructor() : this(FeedbackBannerConfigBuilder())

    fun toBuilder(): FeedbackBannerConfigBuilder = FeedbackBannerConfigBuilder(this)

    class FeedbackBannerConfigBuilder() {

        fun getClickHandler(): Function1<FeedbackBannerOption, Unit> = this.clickHandler
        // The default ignores the option and only logs, so a config built without setClickHandler
        // still has a handler that can be called.
        private var clickHandler: Function1<FeedbackBannerOption, Unit> =
            { option: FeedbackBannerOption ->
                Logger.error(
                    "ArticleFeedbackBannerRendering",
                    "FeedbackBannerOptionClicked == null"
                )
            }

        fun getBannerStyle(): FeedbackBannerStyle = this.bannerStyle
        private var bannerStyle: FeedbackBannerStyle = FeedbackBannerStyle()

        constructor(
            config: FeedbackBannerConfig
        ) : this() {
            this.clickHandler = config.getClickHandler()
            this.bannerStyle = config.getBannerStyle()
        }

        fun build(): FeedbackBannerConfig = FeedbackBannerConfig(this)

        fun setClickHandler(
            clickHandler: Function1<FeedbackBannerOption, Unit>
        ): FeedbackBannerConfigBuilder = apply { this.clickHandler = clickHandler }

        // Passes the current style to the function and stores what it returns, so later calls
        // build on the result of earlier ones.
        fun configureBannerStyle(
            function: Function1<FeedbackBannerStyle, FeedbackBannerStyle>
        ): FeedbackBannerConfigBuilder = apply { this.bannerStyle = function(bannerStyle) }

    }

    companion object

}
