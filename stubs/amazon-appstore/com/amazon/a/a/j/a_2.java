/*
 * Stand-in: the decompiled SignInTask names the Amazon Appstore SDK's request base class
 * com.amazon.a.a.j.a under the renamed form a_2. This class gives that name to the served class.
 */
package com.amazon.a.a.j;

public abstract class a_2 extends a {
}
