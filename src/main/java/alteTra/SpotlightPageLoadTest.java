/*
 * Declares an empty class with no tests, fields or setup.
 */
package alteTra;

public class SpotlightPageLoadTest {
}
