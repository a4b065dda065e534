// Stand-in for the client API's templates of new objects.
package com.uc4.api;

public enum Template
{
	FOLD, LOGIN
}
