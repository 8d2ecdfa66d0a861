/*
 * Type serializer that reports array-wrapper inclusion. Given a different type-id source it
 * returns a new instance with the same config; given the current source it returns this.
 */
package unnamed;

public class ArrayWrapperTypeSerializer extends BaseTypeSerializer {
    public ArrayWrapperTypeSerializer(TypeSerializerConfig config, TypeIdSource source) {
        super(config, source);
    }

    @Override
    public TypeInfo.Inclusion getInclusionType() {
        return TypeInfo.Inclusion.WRAPPER_ARRAY;
    }

    @Override
    public ArrayWrapperTypeSerializer withTypeIdResolver(TypeIdSource source) {
        return typeIdSource == source ? this : new ArrayWrapperTypeSerializer(config, source);
    }
}
