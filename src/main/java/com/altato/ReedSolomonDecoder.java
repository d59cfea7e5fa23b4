/*
 * Corrects symbol errors in a Reed-Solomon codeword over GaloisField.DEFAULT_FIELD. decode
 * computes twoS syndromes and feeds them to runEuclid to get the error locator and evaluator
 * polynomials. findErrorLocations finds the locator's roots, findErrorMagnitudes turns them into
 * magnitudes, and decode adds those into received in place. Any inconsistency along the way raises
 * ChecksumException.
 */
package com.altato;

/**
 * Reed-Solomon 纠错解码器
 */
public final class ReedSolomonDecoder {

    private final GaloisField field;

    public ReedSolomonDecoder() {
        this.field = GaloisField.DEFAULT_FIELD;
    }

    /**
     * Tests each nonzero field element i as a root of the locator, and each root's inverse is an
     * error location. Finding fewer roots than the locator's degree is reported as a checksum
     * failure.
     */
    private int[] findErrorLocations(GfPolynomial errorLocator) throws ChecksumException {
        int numErrors = errorLocator.degree();
        int[] result = new int[numErrors];
        int e = 0;
        for (int i = 1; i < field.size() && e < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = field.inverse(i);
                e++;
            }
        }
        if (e != numErrors) {
            throw ChecksumException.getChecksumInstance();
        }
        return result;
    }

    private int[] findErrorMagnitudes(
            GfPolynomial errorEvaluator,
            GfPolynomial errorLocator,
            int[] errorLocations
    ) {
        int errorLocatorDegree = errorLocator.degree();
        // Builds the formal derivative: the locator's coefficient at degree i, multiplied by i,
        // moves to degree i-1 and is stored highest degree first.
        int[] formalDerivativeCoefficients = new int[errorLocatorDegree];
        for (int i = 1; i <= errorLocatorDegree; i++) {
            formalDerivativeCoefficients[errorLocatorDegree - i] = field.multiply(i, errorLocator.getCoefficient(i));
        }
        GfPolynomial formalDerivative = new GfPolynomial(field, formalDerivativeCoefficients);

        // This is directly applying Forney's Formula
        int s = errorLocations.length;
        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            // addOrSubtract with 0 negates the evaluator's value.
            int numerator = field.addOrSubtract(0, errorEvaluator.evaluateAt(xiInverse));
            int denominator = field.inverse(formalDerivative.evaluateAt(xiInverse));
            result[i] = field.multiply(numerator, denominator);
        }
        return result;
    }

    /**
     * Runs the extended Euclidean algorithm on x^twoS and the syndrome polynomial, stopping once
     * the remainder's degree falls below radius/2. The Bezout coefficient t becomes the locator
     * and the remainder r the evaluator.
     */
    private GfPolynomial[] runEuclid(
            GfPolynomial a, GfPolynomial b,
            int radius
    ) throws ChecksumException {
        if (a.degree() < b.degree()) {
            GfPolynomial temp = a;
            a = b;
            b = temp;
        }

        GfPolynomial rLast = a;
        GfPolynomial r = b;
        GfPolynomial tLast = field.zero();
        GfPolynomial t = field.one();

        while (r.degree() >= radius / 2) {
            final GfPolynomial rlLast = rLast;
            final GfPolynomial tlLast = tLast;
            rLast = r;
            tLast = t;

            // A zero divisor would leave its leading-term inverse undefined, so decoding fails
            // here instead.
            if (rLast.isZero()) {
                throw ChecksumException.getChecksumInstance();
            }
            r = rlLast;
            GfPolynomial q = field.zero();
            int denominatorLeadingTerm = rLast.getCoefficient(rLast.degree());
            int dltInverse = field.inverse(denominatorLeadingTerm);
            // Performs long division of the older remainder by rLast, collecting the quotient in
            // q.
            while (r.degree() >= rLast.degree() && !r.isZero()) {
                int degreeDiff = r.degree() - rLast.degree();
                int scale = field.multiply(r.getCoefficient(r.degree()), dltInverse);
                q = q.add(field.buildMonomial(degreeDiff, scale));
                r = r.subtract(rLast.multiplyByMonomial(degreeDiff, scale));
            }

            t = q.multiply(tLast).subtract(tlLast).negate();
        }

        // Both polynomials are scaled so that the locator's constant term is 1; a zero constant
        // term cannot be normalized, so it fails.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw ChecksumException.getChecksumInstance();
        }
        int inverse = field.inverse(sigmaTildeAtZero);
        return new GfPolynomial[]{t.scale(inverse), r.scale(inverse)};
    }

    /**
     * 尽可能纠正 {@code received} 中的错误,返回纠正的错误个数。
     */
    public int decode(int[] received, int twoS, int[] erasures) throws ChecksumException {
        GfPolynomial poly = new GfPolynomial(field, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;

        // Syndrome i is the received polynomial evaluated at exp(i), stored with the highest i
        // first. With twoS 4, for example, index 0 holds exp(4) and index 3 holds exp(1). All
        // syndromes being zero means there is nothing to correct.
        for (int i = twoS; i > 0; i--) {
            int eval = poly.evaluateAt(field.exp(i));
            syndromeCoefficients[twoS - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        if (noError) {
            return 0;
        }

        GfPolynomial knownErrors = field.one();
        if (erasures != null) {
            for (int erasure : erasures) {
                int b = field.exp(received.length - 1 - erasure);
                GfPolynomial term = new GfPolynomial(field, new int[]{field.addOrSubtract(0, b), 1});
                knownErrors = knownErrors.multiply(term);
            }
        }
        GfPolynomial syndrome = new GfPolynomial(field, syndromeCoefficients);
        GfPolynomial[] sigmaOmega = runEuclid(field.buildMonomial(twoS, 1), syndrome, twoS);
        GfPolynomial sigma = sigmaOmega[0];
        GfPolynomial omega = sigmaOmega[1];

        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = findErrorMagnitudes(omega, sigma, errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            // Coefficients are stored highest degree first, so degree d maps to index length-1-d.
            // With length 10, a location of exp(2) fixes received[7]. A negative index means the
            // location lies outside the codeword.
            int position = received.length - 1 - field.log(errorLocations[i]);
            if (position < 0) {
                throw ChecksumException.getChecksumInstance();
            }
            received[position] = field.addOrSubtract(received[position], errorMagnitudes[i]);
        }

        return errorLocations.length;
    }
}
