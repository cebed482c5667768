package obfuscated.app.core;

/** A polynomial over a GaloisField, highest degree first (as ZXing's GenericGFPoly). */
public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        int[] trimmed = new int[coefficients.length - first];
        System.arraycopy(coefficients, first, trimmed, 0, trimmed.length);
        this.coefficients = trimmed;
    }

    /** The sum (which is also the difference) of the two polynomials: their coefficients XORed, aligned at the lowest degree. */
    public GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        int[] smaller = coefficients.length < other.coefficients.length ? coefficients : other.coefficients;
        int[] larger = smaller == coefficients ? other.coefficients : coefficients;
        int[] sum = larger.clone();
        int offset = larger.length - smaller.length;
        for (int i = 0; i < smaller.length; i++) {
            sum[offset + i] ^= smaller[i];
        }
        return new GaloisPolynomial(field, sum);
    }
}
