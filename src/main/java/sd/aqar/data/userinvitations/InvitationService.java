package sd.aqar.data.userinvitations;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.e_2;

public interface InvitationService {
    /**
     * POST whose whole request body is the receiver's user id.
     */
    @POST("user_invitations")
    e_2<Void> postInvitation(@Body String receiverUserId);
}
