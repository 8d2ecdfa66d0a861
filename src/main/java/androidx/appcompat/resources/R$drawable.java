/*
 * Exposes one drawable resource identifier as a static integer field.
 */
package androidx.appcompat.resources;

public final class R$drawable {

    public static int abc_vector_test = 0x7f0800f3;

    private R$drawable() {
    }
}
