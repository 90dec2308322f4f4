package API;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services over one base URL with Gson. The base URL defaults to the stand-in shop
 * server on this machine; a run or test points it elsewhere before the first call.
 */
public class ServiceGenerator {

    public static String API_BASE_URL = "http://localhost:8080/";

    private static final OkHttpClient httpClient = new OkHttpClient();

    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
