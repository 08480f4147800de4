/*
 * Loads reportGen from reporting_services.jar in the working directory, parses the JSON argument
 * into three readings and calls reportGen's generate_report reflectively. adapter_run must run
 * first, since it sets the shared class field that the static generate_report uses.
 */
package reporting_service;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class reportGen_adapter {
    /**
     * Null until adapter_run loads it.
     */
    public static Class c;

    public void adapter_run(String args) throws Exception{
        File file = new File("reporting_services.jar");

        if (!file.exists()) {
            System.out.println("File not found!");
            System.exit(0);
        }
        //Convert File to a URL
        URL url = file.toURI().toURL();
        URLClassLoader classLoader = new URLClassLoader(new URL[] {url});

        c = Class.forName("reporting_service.reportGen", true, classLoader);
        JSONObject obj = (JSONObject) new JSONParser().parse(args);

        String oxygen_sensor = (String) obj.get("sensor_2");
        // Each sensor string is '#'-separated with the reading third, e.g. "a#b#98.6" gives 98.6;
        // a missing key or fewer fields throws.
        double oxygen_level = Double.parseDouble(oxygen_sensor.split("#")[2]);

        String temp_sensor = (String) obj.get("sensor_1");
        double temp_level = Double.parseDouble(temp_sensor.split("#")[2]);
        String bp_sensor = (String) obj.get("sensor_3");
        double bp_level = Double.parseDouble(bp_sensor.split("#")[2]);

        generate_report(temp_level,bp_level,oxygen_level);
    }

    public static Object generate_report(double temp, double bp, double oxygen) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, InstantiationException {
        // Boxed in the order temp, bp, oxygen, matching the target's parameter order.
        Object[] params = new Object[]{temp,bp,oxygen};

        Object response = null;
        Method[] m = c.getDeclaredMethods();
        for (Method m1 : m) {
            if (m1.getName().equals("generate_report")) {
                // Each same-named method is invoked on a fresh instance made with the no-arg
                // constructor, and the last result wins.
                response = m1.invoke(c.newInstance(), params);
            }
        }
        return response;
    }

}
