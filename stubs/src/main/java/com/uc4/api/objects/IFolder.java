// Stand-in for the client API's folder: a directory of the stand-in engine.
package com.uc4.api.objects;

import java.nio.file.Path;

public interface IFolder
{
	Path getDirectory();
}
