/*
 * Declares an empty public class with no fields or methods.
 */
package samples.tzero.api.testing;

public class TZeroAPITestClient {
}
