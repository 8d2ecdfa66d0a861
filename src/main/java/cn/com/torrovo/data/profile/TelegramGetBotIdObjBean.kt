package cn.com.torrovo.data.profile

/** The Telegram bot the app's Telegram sign-in and binding go through. */
class TelegramGetBotIdObjBean(
    var botId: String? = null
)
