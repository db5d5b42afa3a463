/*
 * Declares a class with a public no-argument constructor and no members.
 */
package com.lorranix.ngtv.misc.internalupdate

//-------------------------------------------------------------------------------------------------
class UrlUpdateProvider
constructor()
{
}
