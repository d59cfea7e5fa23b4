package com.altato;

public class ServiceTeamApplyResponse extends com.altato.user.entity.BaseResponse {
}
