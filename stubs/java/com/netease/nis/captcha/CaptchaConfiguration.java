// Stand-in for NetEase Yidun captcha (com.netease.nis.captcha): not served by the registry; only the members this app calls.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    public enum Theme {
        LIGHT,
        DARK
    }

    public enum LangType {
        LANG_ZH_CN,
        LANG_ZH_TW,
        LANG_EN,
        LANG_TH,
        LANG_FR,
        LANG_JA,
        LANG_DE,
        LANG_PT,
        LANG_ID,
        LANG_RU,
        LANG_KK,
        LANG_MN,
        LANG_VI,
        LANG_MS,
        LANG_IT,
        LANG_HI,
        LANG_ES,
        LANG_FIL,
        LANG_KO,
        LANG_AR
    }

    final Context context;
    final String captchaId;
    final Theme theme;
    final LangType languageType;
    final boolean hideCloseButton;
    final boolean touchOutsideDisappear;
    final float backgroundDimAmount;
    final CaptchaListener listener;

    private CaptchaConfiguration(Builder builder, Context context) {
        this.context = context;
        this.captchaId = builder.captchaId;
        this.theme = builder.theme;
        this.languageType = builder.languageType;
        this.hideCloseButton = builder.hideCloseButton;
        this.touchOutsideDisappear = builder.touchOutsideDisappear;
        this.backgroundDimAmount = builder.backgroundDimAmount;
        this.listener = builder.listener;
    }

    public static class Builder {
        private String captchaId;
        private Theme theme = Theme.LIGHT;
        private LangType languageType = LangType.LANG_EN;
        private boolean hideCloseButton;
        private boolean touchOutsideDisappear = true;
        private float backgroundDimAmount = 0.5f;
        private CaptchaListener listener;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder languageType(LangType languageType) {
            this.languageType = languageType;
            return this;
        }

        public Builder hideCloseButton(boolean hide) {
            this.hideCloseButton = hide;
            return this;
        }

        public Builder touchOutsideDisappear(boolean disappear) {
            this.touchOutsideDisappear = disappear;
            return this;
        }

        public Builder backgroundDimAmount(float amount) {
            this.backgroundDimAmount = amount;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
