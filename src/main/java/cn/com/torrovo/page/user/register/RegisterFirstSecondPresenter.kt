/*
 * Concrete presenter for the code step; all its behaviour comes from
 * RegisterFirstSecondPresenterMain.
 */
package cn.com.torrovo.page.user.register

class RegisterFirstSecondPresenter : RegisterFirstSecondPresenterMain() {

}
