package unnamed;

/**
 * Holds an access token value.
 */
public class AccessTokenHolder {

  /**
   * The actual token
   */
  public String token;

  public AccessTokenHolder(String token) {
    this.token = token;
  }

  /**
   * Equality and hash use only the token, so holders with equal tokens match and any other type
   * never does.
   */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof AccessTokenHolder)) {
      return false;
    }
    AccessTokenHolder other = (AccessTokenHolder) o;
    return ObjectHelpers.equal(token, other.token);
  }

  @Override
  public int hashCode() {
    return ObjectHelpers.hash(token);
  }

  @Override
  public String toString() {
    return ObjectHelpers.toStringHelper(this)
        .add("token", token)
        .toString();
  }
}
