package unnamed;

/**
 * An entry of the account list the login-details rows show (TitledItem); a row is shown and
 * matched by its title.
 */
public interface LoginHistory {
    String getTitle();
}
