/*
 * Gson serializer for any BaseRQModel subtype. It ignores the declared type and the context and
 * returns whatever the request's own getJsonElement builds, so each request decides its JSON
 * shape.
 */
package adria.com.standardv3.models.requests.adapters;

import adria.com.standardv3.models.requests.BaseRQModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Object Adapter to Json
 */

public class RequestAdapter<Req extends BaseRQModel> implements JsonSerializer<Req> {
    @Override
    public JsonElement serialize(Req src, Type t, JsonSerializationContext context) {
        return src.getJsonElement();
    }
}
