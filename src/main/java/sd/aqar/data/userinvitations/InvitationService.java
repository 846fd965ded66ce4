/*
 * Retrofit endpoint that POSTs a receiver user id to user_invitations and returns no data.
 */
package sd.aqar.data.userinvitations;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface InvitationService {
    @POST("user_invitations")
    Observable<Void> postInvitation(@Body String receiverUserId);
}
