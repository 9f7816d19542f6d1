// Stand-in for the cloud-phone SDK: the service started beside the game on the cloud phone, and its parameters.
package angoo;

import java.util.HashMap;
import java.util.Map;

public class FengWooPlugin {
    String serviceName, servicePackageName;
    final Map<String, String> params = new HashMap<>();

    public void setPluginData(String serviceName, String servicePackageName) {
        this.serviceName = serviceName;
        this.servicePackageName = servicePackageName;
    }

    public void addParams(String key, String value) {
        params.put(key, value);
    }
}
