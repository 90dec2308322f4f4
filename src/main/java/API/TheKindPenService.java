/*
 * Declares the app's HTTP endpoints for Retrofit. Each GET method sends its arguments as URL query
 * parameters, and each POST method sends one request object as a JSON body. Every method returns a
 * Call that does nothing until the caller runs it with enqueue or execute. A working instance
 * comes from ServiceGenerator.createService, as MyCartAdapter does, and the reply types are Gson
 * models whose success field the callers check.
 */
package API;

import APIResponse.CommonResponse;
import APIResponse.GetSearialNumberListResponse;
import APIResponse.LoginResponse;
import APIResponse.MyCartResponse;
import APIResponse.OrderHistoryResponse;
import APIResponse.PartDetailResponse;
import APIResponse.ProductPartListResponse;
import APIResponse.RegistrationResponse;
import APIResponse.UpdateProfileResponse;

import API_Entity.AddSerialNumber;
import API_Entity.AddToCart;
import API_Entity.ChangePassword;
import API_Entity.MakeOrder;
import API_Entity.RemoveProductFromCart;
import API_Entity.UpdateUserProfile;
import API_Entity.User;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TheKindPenService {

    @GET("getSerialNumberList.php")
    Call<GetSearialNumberListResponse> getSerialNumberList(@Query("userId") String userId);


    @GET("getProductPartsList.php")
    Call<ProductPartListResponse> getProductPartList(@Query("serialNumber") String serialNumber,
                                                     @Query("userId") String userId);


    @GET("getPartDetail.php")
    Call<PartDetailResponse> getPartDetail(@Query("partid") String partId);


    /**
     * The reply is parsed into MyCartResponse, whose result holds the cart lines that
     * MyCartAdapter lists.
     */
    @GET("getToCart.php")
    Call<MyCartResponse> getToCart(@Query("userId") String userId);


    @GET("getOrderHistory.php")
    Call<OrderHistoryResponse> getOrderHistory(@Query("userId") String userId);


    //////////// Posts

    @POST("addSerialNumber.php")
    Call<CommonResponse> addSerialNumber(@Body AddSerialNumber param);

    /**
     * addToCart and updateCartProduct send the same AddToCart body (user, part and colour) to
     * different scripts.
     */
    @POST("addToCart.php")
    Call<CommonResponse> addToCart(@Body AddToCart param);

    @POST("removeProductFromCart.php")
    Call<CommonResponse> removeProductFromCart(@Body RemoveProductFromCart param);

    @POST("makeOrder.php")
    Call<CommonResponse> makeorder(@Body MakeOrder param);


    @POST("updateProfile.php")
    Call<UpdateProfileResponse> updateUserProfile(@Body UpdateUserProfile param);


    @POST("changePassword.php")
    Call<CommonResponse> changePassword(@Body ChangePassword param);


    /**
     * The User body is shared by this endpoint and the four below it.
     */
    @POST("forgotPassword.php")
    Call<CommonResponse> forgotPassword(@Body User param);


    @POST("billingAddress.php")
    Call<CommonResponse> setBillingAddress(@Body User param);

    @POST("shippingAddress.php")
    Call<CommonResponse> shippingAddress(@Body User param);

    @POST("userLogin.php")
    Call<LoginResponse> userLogin(@Body User param);

    @POST("userRegister.php")
    Call<RegistrationResponse> userRegistration(@Body User param);

    @POST("updateCartProduct.php")
    Call<CommonResponse> updateCartProduct(@Body AddToCart param);



}
