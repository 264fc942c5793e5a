/*
 * Gson deserializer that builds a PoisBean by copying six fields from a POI JSON object.
 */
package cn.torroria.cityfreight.config.retrofit;

import cn.torroria.cityfreight.bean.response.GaodeAroundPoiListResult.PoisBean;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GaodeTypeAdapter implements JsonDeserializer<PoisBean> {

  @Override
  public PoisBean deserialize(JsonElement je, Type type, JsonDeserializationContext jdc) throws JsonParseException {
    PoisBean bean = new PoisBean();
    // Any non-object element, such as JSON null or an array, yields an empty PoisBean instead of
    // null or an error.
    if (je.isJsonObject()) {
      JsonObject jo = je.getAsJsonObject();
      // id, name, location and distance are read unchecked, so a missing key throws
      // NullPointerException.
      bean.setId(jo.get("id").getAsString());
      bean.setName(jo.get("name").getAsString());
      // address and tel become null when the value is not a primitive, for example an array or
      // JSON null, but the key itself must be present.
      bean.setAddress(jo.get("address").isJsonPrimitive() ? jo.get("address").getAsString() : null);
      bean.setLocation(jo.get("location").getAsString());
      bean.setTel(jo.get("tel").isJsonPrimitive() ? jo.get("tel").getAsString() : null);
      bean.setDistance(jo.get("distance").getAsFloat());
    }
    return bean;
  }
}
