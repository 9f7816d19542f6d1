// Stand-in for the virtual-app engine: the outcome of installing an app into the virtual space.
package com.lody.virtual.remote;

public class InstallResult {
    public boolean isSuccess;
    public String packageName;
    public String error;
}
