/*
 * Property descriptor holding a fixed constantValue: writeProperty asks the context to resolve a
 * value from that constant, this descriptor and the bean, then stores the result on the bean
 * through the inherited member.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;

public class VirtualPropertyWriter extends PropertyDescriptor.Simple {
    private static final long serialVersionUID = 1;
    public final Object constantValue;

    public VirtualPropertyWriter(Amount name, JavaType type, MemberAccessor accessor, Object constantValue) {
        super(name, type, null, accessor, PropertyMeta.STANDARD);
        this.constantValue = constantValue;
    }

    public Object resolveValue(ValueContext context, Object bean) {
        return context.findValue(this.constantValue, this, bean);
    }

    public void writeProperty(ValueContext context, Object bean) {
        member.setValue(bean, this.resolveValue(context, bean));
    }
}
