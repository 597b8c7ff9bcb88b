/*
 * Subclasses CommonProxy without adding or overriding anything, so it behaves as CommonProxy does.
 */
package Proxy;

public class ClientProxy extends CommonProxy 
{

}
