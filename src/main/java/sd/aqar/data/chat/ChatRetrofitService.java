/*
 * Declares the chat HTTP endpoints for Retrofit, which builds the implementation and returns each
 * response as an RxJava Observable. Paths are relative to the base URL set when Retrofit is built,
 * and every method takes the Authorization header value as its first argument.
 */
package sd.aqar.data.chat;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import sd.aqar.domain.chat.models.Conversation;
import sd.aqar.domain.chat.models.Message;

public interface ChatRetrofitService {

    @GET("conversations")
    Observable<List<Conversation>> getConversations(
            @Header("Authorization") String authToken
    );

    @GET("messages")
    Observable<List<Message>> getMessages(@Header("Authorization") String authToken,
                                @Query("receiver_id") String  recieverId,
                                @Query("sender_id") String senderId,
                                @Query("previous") String previusId);


    @POST("messages")
    @Multipart
    Observable<Message> postMessage(@Header("Authorization") String authToken,
                               @PartMap Map<String, okhttp3.RequestBody> map);

    /**
     * The conversationId argument replaces {id} in the path; the Void result carries no response
     * body.
     */
    @PUT("conversations/{id}")
    Observable<Void> putMessagesSeen(@Header("Authorization") String authToken, @Path("id") String conversationId );

}
