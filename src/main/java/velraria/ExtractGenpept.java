/*
 * Declares an empty public class in package velraria, with no members.
 */
package velraria;

public class ExtractGenpept {

}
