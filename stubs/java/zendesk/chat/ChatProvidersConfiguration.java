// Stand-in for Zendesk SDK (chat, support, answer bot, messaging, core, common UI): not served by the registry; only the members this app calls.
package zendesk.chat;

public class ChatProvidersConfiguration {
    final VisitorInfo visitorInfo;
    final String department;

    private ChatProvidersConfiguration(Builder builder) {
        this.visitorInfo = builder.visitorInfo;
        this.department = builder.department;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private VisitorInfo visitorInfo;
        private String department;

        public Builder withVisitorInfo(VisitorInfo visitorInfo) {
            this.visitorInfo = visitorInfo;
            return this;
        }

        public Builder withDepartment(String department) {
            this.department = department;
            return this;
        }

        public ChatProvidersConfiguration build() {
            return new ChatProvidersConfiguration(this);
        }
    }
}
