package cn.com.torrovo.data.profile

class TelegramGetBotIdObjBean
