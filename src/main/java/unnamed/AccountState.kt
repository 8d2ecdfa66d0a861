/*
 * Closed set of account states for exhaustive when checks; only NoPermission carries data, a
 * nullable guideLevel, and the rest are singletons.
 */
package unnamed

sealed class AccountState {

    data object NotLogin : AccountState()

    data object NoStoredPermission : AccountState()

    data class NoPermission(val guideLevel: String?) : AccountState()

    data object HasPermission : AccountState()

    data object NotKycAccount : AccountState()

    data object LiveVirtualAccount : AccountState()

    data object NotLiveVirtualAccount : AccountState()

    data object DemoAccount : AccountState()
}
