package unnamed

import androidx.activity.result.contract.ActivityResultContracts

/** The newer screens' name for the contract that starts a screen for its result. */
typealias StartActivityForResultContract = ActivityResultContracts.StartActivityForResult
