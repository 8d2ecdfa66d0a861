package cn.com.torrovo.signals.live.history.base

import unnamed.DefaultFix

/**
 * The set-up of the live-stream player view: screen scale type, volume boost (0 off), looping and
 * the screen's default adjustments, made with its Builder.
 */
class PlayerConfig private constructor(
    val screenScaleType: Int,
    val volumeBoost: Int,
    val looping: Boolean,
    val defaultFix: DefaultFix?
) {

    class Builder {
        private var screenScaleType = 0
        private var volumeBoost = 0
        private var looping = false
        private var defaultFix: DefaultFix? = null

        fun setScreenScaleType(type: Int) = apply { screenScaleType = type }

        fun setVolumeBoost(boost: Int) = apply { volumeBoost = boost }

        fun setLooping(loop: Boolean) = apply { looping = loop }

        fun setDefaultFix(fix: DefaultFix) = apply { defaultFix = fix }

        fun build() = PlayerConfig(screenScaleType, volumeBoost, looping, defaultFix)
    }
}
