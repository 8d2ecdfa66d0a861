/*
 * Security presenter whose two overrides only call the SecurityPresenterMain versions, so
 * behaviour stays unchanged.
 */
package cn.com.torrovo.page.security

class SecurityPresenter : SecurityPresenterMain() {
    override fun queryAccountListOnSendEmail() {
        super.queryAccountListOnSendEmail()
    }

    override fun whetherSetUpFundsPWD() {
        super.whetherSetUpFundsPWD()
    }
}
