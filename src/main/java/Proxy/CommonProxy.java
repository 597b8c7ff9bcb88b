/*
 * Proxy used on a dedicated server; its three lifecycle hooks do nothing.
 */
package Proxy;

public class CommonProxy 
{

    public void construct() 
    {

    }
    
    public void setup() 
    {

    }
    
    public void complete() 
    {

    }
}
